/*
 * Carries the calls of a 34-method remote interface across processes over Binder. A caller gets an
 * instance from Stub.asInterface. When the binder belongs to the same process, that is the service
 * object itself. Otherwise it is a Proxy that turns each call into one numbered transaction. Each
 * Proxy method writes the interface token and its arguments into a pooled Parcel, blocks for the
 * reply, rethrows any exception the service reported, and only then reads a result. On the service
 * side, Stub.onTransact checks the token, reads the arguments in the same order, calls the method
 * a subclass implements, and writes a no-exception header before any return value; write order,
 * read order and code numbers must stay in step.
 */
package com.honeywell.ezservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

/**
 * Every method throws RemoteException because a call made through Proxy is a blocking Binder
 * transaction, which can fail when the other process dies or the transaction cannot be delivered.
 */
public interface IHoneywellInterface extends IInterface {
    /**
     * Sent as two strings, key first; Parcel can carry a null string, so either argument may
     * arrive as null.
     */
    void scanSettings(String key, String val) throws RemoteException;
    void setScanResultAction(String action) throws RemoteException;
    String getScanResultAction() throws RemoteException;
    void setScanResultKey(String key, String val) throws RemoteException;
    /**
     * The array comes back through createStringArray, so a null array from the service reaches the
     * caller as null rather than as an empty array.
     */
    String[] getScanResultKey() throws RemoteException;
    /**
     * The boolean travels as an int, 1 or 0, and the receiving side treats any nonzero int as
     * true.
     */
    void setScanFunc(int func, boolean enable) throws RemoteException;
    boolean isScanFuncEnable(int func) throws RemoteException;
    void transmitResultBySendingData(String data) throws RemoteException;
    void transmitResultBySimulatingKeystroke(String data) throws RemoteException;
    /**
     * Neither i nor the flag is range-checked in this marshalling layer; both are passed through
     * as written.
     */
    void set(int i, boolean isTrue) throws RemoteException;
    boolean isEnable(int i) throws RemoteException;
    void setRestriction(int key, boolean isTrue) throws RemoteException;
    boolean isRestriction(int key) throws RemoteException;
    void enableWhiteList(boolean enable) throws RemoteException;
    void enableBlackList(boolean enable) throws RemoteException;
    /**
     * isAdd is written before list and read back first; a null list is written as length -1 and
     * arrives as null.
     */
    void setWhiteList(boolean isAdd, String[] list) throws RemoteException;
    void setBlacklist(boolean isAdd, String[] list) throws RemoteException;
    String[] getBlacklist() throws RemoteException;
    String[] getWhitelist() throws RemoteException;
    void setWhiteBlacklistFuncDisable() throws RemoteException;
    void grantAllRuntimePermission(String pkg) throws RemoteException;
    void grantRuntimePermission(String pkg, String perm) throws RemoteException;
    void revokeAllRuntimePermission(String pkg) throws RemoteException;
    void revokeRuntimePermission(String pkg, String perm) throws RemoteException;
    void rebootDevice() throws RemoteException;
    void powerOffDevice() throws RemoteException;
    String getSerialNumber() throws RemoteException;
    void setSysTime(String dateTime) throws RemoteException;
    void replaceBootAnimation(String name) throws RemoteException;
    void changeDefaultLauncher(String pkg, String cls) throws RemoteException;
    void banApkUninstall(String[] packageNames) throws RemoteException;
    /**
     * The callback crosses as a binder reference, not as a copy, so the service holds a live
     * object it can call into the caller's process through; a null callback is sent as a null
     * binder and arrives as null.
     */
    void silentInstallApks(String[] apkFilePaths, ICallback callback) throws RemoteException;
    void silentUninstallApks(String[] packageNames, ICallback callback) throws RemoteException;
    /**
     * Across processes each KeyEvent is flattened and rebuilt, so the service gets new objects; in
     * the same process asInterface skips parceling and the caller's array is passed as is.
     */
    void sendKeyEvents(KeyEvent[] events) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the 34 methods, and Binder calls onTransact
     * for every incoming transaction that comes from another process.
     */
    public static abstract class Stub extends Binder implements IHoneywellInterface {
        private static final String DESCRIPTOR = "com.honeywell.ezservice.IHoneywellInterface";
        /**
         * Proxy sends these codes and onTransact dispatches on them. The codes start at 1, the
         * first user transaction code Binder allows.
         */
        static final int TRANSACTION_scanSettings = 1;
        /**
         * The numbers follow the declaration order of the interface methods, 1 through 34 with no
         * gaps; a client built with other numbers would land in a different case or in the default
         * branch.
         */
        static final int TRANSACTION_setScanResultAction = 2;
        static final int TRANSACTION_getScanResultAction = 3;
        static final int TRANSACTION_setScanResultKey = 4;
        static final int TRANSACTION_getScanResultKey = 5;
        static final int TRANSACTION_setScanFunc = 6;
        static final int TRANSACTION_isScanFuncEnable = 7;
        static final int TRANSACTION_transmitResultBySendingData = 8;
        static final int TRANSACTION_transmitResultBySimulatingKeystroke = 9;
        static final int TRANSACTION_set = 10;
        static final int TRANSACTION_isEnable = 11;
        static final int TRANSACTION_setRestriction = 12;
        static final int TRANSACTION_isRestriction = 13;
        static final int TRANSACTION_enableWhiteList = 14;
        static final int TRANSACTION_enableBlackList = 15;
        static final int TRANSACTION_setWhiteList = 16;
        static final int TRANSACTION_setBlacklist = 17;
        static final int TRANSACTION_getBlacklist = 18;
        static final int TRANSACTION_getWhitelist = 19;
        static final int TRANSACTION_setWhiteBlacklistFuncDisable = 20;
        static final int TRANSACTION_grantAllRuntimePermission = 21;
        static final int TRANSACTION_grantRuntimePermission = 22;
        static final int TRANSACTION_revokeAllRuntimePermission = 23;
        static final int TRANSACTION_revokeRuntimePermission = 24;
        static final int TRANSACTION_rebootDevice = 25;
        static final int TRANSACTION_powerOffDevice = 26;
        static final int TRANSACTION_getSerialNumber = 27;
        static final int TRANSACTION_setSysTime = 28;
        static final int TRANSACTION_replaceBootAnimation = 29;
        static final int TRANSACTION_changeDefaultLauncher = 30;
        static final int TRANSACTION_banApkUninstall = 31;
        static final int TRANSACTION_silentInstallApks = 32;
        static final int TRANSACTION_silentUninstallApks = 33;
        static final int TRANSACTION_sendKeyEvents = 34;


        /**
         * attachInterface registers this object under the interface name, so queryLocalInterface
         * on it returns the object itself and asInterface in the same process never creates a
         * Proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.honeywell.ezservice.IHoneywellInterface");
        }

        /**
         * A null binder gives null. A binder owned by this process answers queryLocalInterface
         * with the Stub, which is used directly, so calls are plain Java calls with no parceling.
         * Any other binder, such as one from another process, is wrapped in a new Proxy on every
         * call.
         */
        public static IHoneywellInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.honeywell.ezservice.IHoneywellInterface");
                return iin instanceof IHoneywellInterface ? (IHoneywellInterface) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case first rejects a parcel whose token differs from the interface name, then reads
         * the arguments in the order the matching Proxy method wrote them. It calls the
         * implementation and writes the no-exception header that Proxy's readException expects
         * before any return value. If an implementation throws, writeNoException is never reached
         * and the exception leaves onTransact to Binder. Every listed code returns true.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // result starts true so the descriptor branch returns true; later cases reuse it as
            // scratch space for decoded booleans and return the literal true instead.
            boolean result = true;
            // Binder interface-descriptor query
            if(code == INTERFACE_TRANSACTION) {
                // Answers with the bare interface name and no exception header, the form Binder's
                // interface-descriptor query reads back.
                reply.writeString("com.honeywell.ezservice.IHoneywellInterface");
                return result;
            }

            // Declared once because a switch body is a single scope shared by all cases; each case
            // assigns these before reading them.
            String key;
            String val;
            String dataStr;
            switch (code) {
                case TRANSACTION_scanSettings:
                    // enforceInterface throws SecurityException on a token mismatch, before any
                    // argument is read.
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // key is read before val, matching the Proxy write order; both are strings, so
                    // swapping the order on either side would pass them the wrong way round
                    // without any error.
                    key = data.readString();
                    val = data.readString();
                    this.scanSettings(key, val);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setScanResultAction:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    val = data.readString();
                    this.setScanResultAction(val);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanResultAction:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // No arguments follow the token; the getter's value is written after the
                    // no-exception header, and a null string is written as null.
                    val = this.getScanResultAction();
                    reply.writeNoException();
                    reply.writeString(val);
                    return true;
                case TRANSACTION_setScanResultKey:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    key = data.readString();
                    val = data.readString();
                    this.setScanResultKey(key, val);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanResultKey:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // A null array is written with length -1, and the proxy's createStringArray
                    // turns it back into null.
                    String[] vals = this.getScanResultKey();
                    reply.writeNoException();
                    reply.writeStringArray(vals);
                    return true;
                case TRANSACTION_setScanFunc:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // func is read before the flag, and no range check applies, so any int reaches
                    // setScanFunc.
                    int func = data.readInt();
                    // Decodes the flag the proxy wrote as 1 or 0; any nonzero int counts as true,
                    // so a 2 would also enable.
                    boolean on = data.readInt() != 0;
                    this.setScanFunc(func, on);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isScanFuncEnable:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    func = data.readInt();
                    boolean allowed = this.isScanFuncEnable(func);
                    reply.writeNoException();
                    // The boolean goes back as 1 or 0 for the proxy's nonzero test.
                    reply.writeInt(allowed ? 1 : 0);
                    return true;
                case TRANSACTION_transmitResultBySendingData:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // A null string from the proxy arrives here as null and is passed on
                    // unchanged.
                    dataStr = data.readString();
                    this.transmitResultBySendingData(dataStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_transmitResultBySimulatingKeystroke:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // The wire layout matches the previous case, so only the transaction code
                    // decides which of the two methods runs.
                    dataStr = data.readString();
                    this.transmitResultBySimulatingKeystroke(dataStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_set:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    func = data.readInt();
                    // Overwriting result with false does not change what onTransact reports,
                    // because the case returns the literal true.
                    result = data.readInt() != 0;
                    this.set(func, result);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isEnable:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    func = data.readInt();
                    // enable is declared here and reused by the isRestriction case below, which
                    // sits in the same switch scope.
                    boolean enable = this.isEnable(func);
                    reply.writeNoException();
                    reply.writeInt(enable ? 1 : 0);
                    return true;
                case TRANSACTION_setRestriction:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    func = data.readInt();
                    result = data.readInt() != 0;
                    // Same int-then-flag layout as the set case, under its own code.
                    this.setRestriction(func, result);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isRestriction:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    func = data.readInt();
                    enable = this.isRestriction(func);
                    reply.writeNoException();
                    reply.writeInt(enable ? 1 : 0);
                    return true;
                case TRANSACTION_enableWhiteList:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // The flag is the only argument after the token.
                    result = data.readInt() != 0;
                    this.enableWhiteList(result);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableBlackList:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    result = data.readInt() != 0;
                    this.enableBlackList(result);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setWhiteList:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    result = data.readInt() != 0;
                    // The flag comes before the array, in the order Proxy.setWhiteList writes
                    // them; createStringArray allocates a fresh array, or returns null for a
                    // length of -1.
                    String[] vs = data.createStringArray();
                    this.setWhiteList(result, vs);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setBlacklist:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    result = data.readInt() != 0;
                    // vs was declared in the setWhiteList case and is reused here and in the later
                    // array cases.
                    vs = data.createStringArray();
                    this.setBlacklist(result, vs);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getBlacklist:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    String[] black = this.getBlacklist();
                    reply.writeNoException();
                    reply.writeStringArray(black);
                    return true;
                case TRANSACTION_getWhitelist:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    String[] white = this.getWhitelist();
                    reply.writeNoException();
                    reply.writeStringArray(white);
                    return true;
                case TRANSACTION_setWhiteBlacklistFuncDisable:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // Takes no arguments: after the token check it only calls the implementation
                    // and acknowledges.
                    this.setWhiteBlacklistFuncDisable();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_grantAllRuntimePermission:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    dataStr = data.readString();
                    this.grantAllRuntimePermission(dataStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_grantRuntimePermission:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // Package, then permission: both are strings, so the order must match
                    // Proxy.grantRuntimePermission exactly.
                    key = data.readString();
                    val = data.readString();
                    this.grantRuntimePermission(key, val);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_revokeAllRuntimePermission:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    dataStr = data.readString();
                    this.revokeAllRuntimePermission(dataStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_revokeRuntimePermission:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    key = data.readString();
                    val = data.readString();
                    this.revokeRuntimePermission(key, val);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_rebootDevice:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // writeNoException runs only once rebootDevice returns, and the caller's
                    // transact stays blocked until this reply is sent.
                    this.rebootDevice();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_powerOffDevice:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    this.powerOffDevice();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getSerialNumber:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // A null serial is written as a null string and read back as null by the
                    // proxy.
                    String serial = this.getSerialNumber();
                    reply.writeNoException();
                    reply.writeString(serial);
                    return true;
                case TRANSACTION_setSysTime:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // The date-time string is forwarded as received; nothing on this side checks
                    // its format.
                    dataStr = data.readString();
                    this.setSysTime(dataStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_replaceBootAnimation:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    dataStr = data.readString();
                    this.replaceBootAnimation(dataStr);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_changeDefaultLauncher:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // Package, then class name, in the order Proxy.changeDefaultLauncher writes
                    // them.
                    key = data.readString();
                    val = data.readString();
                    this.changeDefaultLauncher(key, val);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_banApkUninstall:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // The array is the only argument; a null array arrives as null.
                    vs = data.createStringArray();
                    this.banApkUninstall(vs);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_silentInstallApks:
                data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                // The file paths come first and the callback binder second, mirroring the writes
                // in Proxy.silentInstallApks.
                String[] apks = data.createStringArray();
                ICallback callback = null;
                // readStrongBinder yields null when the proxy wrote a null binder; then callback
                // stays null and the implementation receives null.
                IBinder binder = data.readStrongBinder();
                // Only a non-null binder is wrapped, through ICallback.Stub.asInterface.
                if(binder!=null) callback = ICallback.Stub.asInterface(binder);
                this.silentInstallApks(apks, callback);
                reply.writeNoException();
                return true;
                case TRANSACTION_silentUninstallApks:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    vs = data.createStringArray();
                    // callback and binder were declared in the install case; they are reset here
                    // because the switch shares one scope.
                    callback = null;
                    binder = data.readStrongBinder();
                    if(binder!=null) callback = ICallback.Stub.asInterface(binder);
                    this.silentUninstallApks(vs, callback);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendKeyEvents:
                    data.enforceInterface("com.honeywell.ezservice.IHoneywellInterface");
                    // KeyEvent.CREATOR rebuilds each event, mirroring the proxy's writeTypedArray,
                    // so the implementation receives new objects.
                    KeyEvent[] keyEvents = (KeyEvent[])data.createTypedArray(KeyEvent.CREATOR);
                    this.sendKeyEvents(keyEvents);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed here go to Binder's own handler, which deals with its
                    // system transactions and returns false for anything else, so the transaction
                    // is reported as not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that asInterface creates for a binder in another process; it
         * holds only that binder and turns each call into one synchronous transaction.
         */
        private static class Proxy implements IHoneywellInterface {
            /**
             * Set once in the constructor; every call is sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped binder, so passing this object on to another Parcel sends the
             * original remote reference rather than wrapping it again.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of the interface; it answers locally, with no transaction.
             */
            public String getInterfaceDescriptor() {
                return "com.honeywell.ezservice.IHoneywellInterface";
            }

            /**
             * obtain takes both parcels from a pool, and recycle in finally returns them even when
             * transact or readException throws. Flag 0 makes the call two-way, so it blocks until
             * the service has replied.
             */
            public void scanSettings(String key, String val) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    data.writeString(key);
                    data.writeString(val);
                    this.mRemote.transact(TRANSACTION_scanSettings, data, reply, 0);
                    // Must come straight after transact: it consumes the header written by
                    // writeNoException, or rethrows the exception the service wrote in its place.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One string follows the token; a null action is allowed by Parcel and arrives as
             * null.
             */
            public void setScanResultAction(String action) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    data.writeString(action);
                    this.mRemote.transact(TRANSACTION_setScanResultAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The value is read after readException and before finally recycles the reply, because
             * a recycled Parcel must not be read.
             */
            public String getScanResultAction() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String val;
                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_getScanResultAction, data, reply, 0);
                    reply.readException();
                    val = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return val;
            }

            /**
             * Writes key, then val, the order in which the stub's setScanResultKey case reads
             * them.
             */
            public void setScanResultKey(String key, String val) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    data.writeString(key);
                    data.writeString(val);
                    this.mRemote.transact(TRANSACTION_setScanResultKey, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * createStringArray builds a new array from the reply, so the result stays valid after
             * the recycle in finally.
             */
            public String[] getScanResultKey() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String[] vals;
                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_getScanResultKey, data, reply, 0);
                    reply.readException();
                    vals = reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return vals;
            }

            /**
             * func goes first, then enable as 1 or 0; the stub reads them in that order.
             */
            public void setScanFunc(int func, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    data.writeInt(func);
                    data.writeInt(enable?1:0);
                    this.mRemote.transact(TRANSACTION_setScanFunc, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * allowed is decoded from the int the stub wrote: 1 yields true and 0 yields false.
             */
            public boolean isScanFuncEnable(int func) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean allowed;
                try {
                    data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    data.writeInt(func);
                    this.mRemote.transact(TRANSACTION_isScanFuncEnable, data, reply, 0);
                    reply.readException();
                    allowed = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return allowed;
            }

            /**
             * The outgoing parcel is named _data because the parameter already uses the name data.
             */
            @Override
            public void transmitResultBySendingData(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(data);
                    this.mRemote.transact(TRANSACTION_transmitResultBySendingData, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shares its wire layout with transmitResultBySendingData; only the transaction code
             * tells the service which method to run.
             */
            public void transmitResultBySimulatingKeystroke(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(data);
                    this.mRemote.transact(TRANSACTION_transmitResultBySimulatingKeystroke, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * i is sent unchanged and isTrue becomes 1 or 0, which the stub reads back with a
             * nonzero test.
             */
            public void set(int i, boolean isTrue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(i);
                    _data.writeInt(isTrue?1:0);
                    this.mRemote.transact(TRANSACTION_set, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends i and decodes the reply int: a reply of 1 returns true, a reply of 0 returns
             * false.
             */
            @Override
            public boolean isEnable(int i) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean isEnable;
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(i);
                    this.mRemote.transact(TRANSACTION_isEnable, _data, reply, 0);
                    reply.readException();
                    isEnable = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }

                return isEnable;
            }

            /**
             * key and isTrue go as two ints, key first.
             */
            @Override
            public void setRestriction(int key, boolean isTrue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(key);
                    _data.writeInt(isTrue?1:0);
                    this.mRemote.transact(TRANSACTION_setRestriction, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same round trip as isEnable, under the isRestriction code.
             */
            @Override
            public boolean isRestriction(int key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean isEnabled;
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(key);
                    this.mRemote.transact(TRANSACTION_isRestriction, _data, reply, 0);
                    reply.readException();
                    isEnabled = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }

                return isEnabled;
            }

            /**
             * Only the flag, as 1 or 0, follows the token.
             */
            @Override
            public void enableWhiteList(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_enableWhiteList, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Mirrors enableWhiteList under its own transaction code.
             */
            @Override
            public void enableBlackList(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(enable ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_enableBlackList, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * isAdd precedes list on the wire; writeStringArray writes the length and then each
             * string, or -1 for a null list.
             */
            @Override
            public void setWhiteList(boolean isAdd, String[] list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(isAdd ? 1 : 0);
                    _data.writeStringArray(list);
                    this.mRemote.transact(TRANSACTION_setWhiteList, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as setWhiteList; only the transaction code selects which method the stub
             * calls.
             */
            @Override
            public void setBlacklist(boolean isAdd, String[] list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeInt(isAdd ? 1 : 0);
                    _data.writeStringArray(list);
                    this.mRemote.transact(TRANSACTION_setBlacklist, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * If transact or readException throws, the method exits with that exception, so the
             * initial null is never returned.
             */
            @Override
            public String[] getBlacklist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String[] vals = null;
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_getBlacklist, _data, reply, 0);
                    reply.readException();
                    vals = reply.createStringArray();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }

                return vals;
            }

            /**
             * Same round trip as getBlacklist; a null array from the service comes back as null.
             */
            @Override
            public String[] getWhitelist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String[] vals = null;
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_getWhitelist, _data, reply, 0);
                    reply.readException();
                    vals = reply.createStringArray();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }

                return vals;
            }

            /**
             * Sends only the token; the reply carries just the exception header.
             */
            @Override
            public void setWhiteBlacklistFuncDisable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_setWhiteBlacklistFuncDisable, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The package name is the only argument.
             */
            @Override
            public void grantAllRuntimePermission(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(pkg);
                    this.mRemote.transact(TRANSACTION_grantAllRuntimePermission, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * pkg, then perm, the order the stub reads into grantRuntimePermission.
             */
            @Override
            public void grantRuntimePermission(String pkg, String perm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(pkg);
                    _data.writeString(perm);
                    this.mRemote.transact(TRANSACTION_grantRuntimePermission, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The package name is the only argument after the token.
             */
            @Override
            public void revokeAllRuntimePermission(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(pkg);
                    this.mRemote.transact(TRANSACTION_revokeAllRuntimePermission, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * pkg, then perm, matching the read order in the stub's revokeRuntimePermission case.
             */
            @Override
            public void revokeRuntimePermission(String pkg, String perm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(pkg);
                    _data.writeString(perm);
                    this.mRemote.transact(TRANSACTION_revokeRuntimePermission, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Blocks until the service replies; a normal return means the service wrote its
             * no-exception header.
             */
            @Override
            public void rebootDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_rebootDevice, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends only the token and waits for the acknowledgement, as rebootDevice does.
             */
            @Override
            public void powerOffDevice() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_powerOffDevice, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns from inside try; finally still recycles both parcels, after the string has
             * been read out.
             */
            @Override
            public String getSerialNumber() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    this.mRemote.transact(TRANSACTION_getSerialNumber, _data, reply, 0);
                    reply.readException();
                    String serial = reply.readString();
                    return serial;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * dateTime is sent as a raw string; no parsing or format check happens on this side.
             */
            @Override
            public void setSysTime(String dateTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(dateTime);
                    this.mRemote.transact(TRANSACTION_setSysTime, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * name is sent as a single string after the token.
             */
            @Override
            public void replaceBootAnimation(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(name);
                    this.mRemote.transact(TRANSACTION_replaceBootAnimation, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * pkg, then cls, matching the stub's read order.
             */
            @Override
            public void changeDefaultLauncher(String pkg, String cls) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeString(pkg);
                    _data.writeString(cls);
                    this.mRemote.transact(TRANSACTION_changeDefaultLauncher, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A null array is sent as length -1 and reaches the service as null.
             */
            @Override
            public void banApkUninstall(String[] packageNames) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeStringArray(packageNames);
                    this.mRemote.transact(TRANSACTION_banApkUninstall, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The callback is written as a strong binder after the paths, or as a null binder when
             * absent, so the service receives a reference into this process rather than a copy.
             */
            @Override
            public void silentInstallApks(String[] apkFilePaths, ICallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeStringArray(apkFilePaths);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_silentInstallApks, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as silentInstallApks, with package names in place of file paths.
             */
            @Override
            public void silentUninstallApks(String[] packageNames, ICallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeStringArray(packageNames);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_silentUninstallApks, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * writeTypedArray with flags 0 flattens each event through its own writer; the stub
             * rebuilds them with KeyEvent.CREATOR in the same order.
             */
            @Override
            public void sendKeyEvents(KeyEvent[] events) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.honeywell.ezservice.IHoneywellInterface");
                    _data.writeTypedArray(events, 0);
                    this.mRemote.transact(TRANSACTION_sendKeyEvents, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
