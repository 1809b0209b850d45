#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes into target/classes), then makes R
# for the app and every library package, and the resource APK, with Debian's aapt; writes the
# config through which Robolectric loads them; Robolectric's own AARs go to target/test-classes. Usage: prepare-android.sh <app package>
set -euo pipefail
app_pkg=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# The app's resources first; then libraries before those they depend on (the first -S wins).
order="zxing-lite qmui material epoxy mavericks constraintlayout navigation-fragment navigation-runtime
  navigation-common swiperefreshlayout recyclerview viewpager2 coordinatorlayout appcompat
  appcompat-resources fragment activity core"
res_args=(-S "$base/src/main/res")
packages=()
listed=" "
for name in $order $(cd "$aars" && ls *.aar | sed 's/\.aar$//'); do
  case $listed in *" $name "*) continue;; esac
  listed="$listed$name "
  aar=$aars/$name.aar
  [ -f "$aar" ] || continue
  dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt 1 reads no aapt2 forms: fix them on the unpacked copy.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" || true; }   # an empty jar exits 1
  done
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && unzip -q -o -p "$aar" classes.jar > "$target/test-aar-classes.jar" \
    && unzip -q -o "$target/test-aar-classes.jar" -d "$target/test-classes"
done
rm -f "$target/test-aar-classes.jar"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -J "$target/generated-sources/r" --custom-package "$app_pkg" \
  --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
CONF
