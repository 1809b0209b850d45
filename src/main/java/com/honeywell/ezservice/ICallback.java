package com.honeywell.ezservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback that IHoneywellInterface hands to the EZ service with silent (un)install requests.
 */
public interface ICallback extends IInterface {

    abstract class Stub extends Binder implements ICallback {
        private static final String DESCRIPTOR = "com.honeywell.ezservice.ICallback";

        /**
         * attachInterface makes queryLocalInterface on this binder return this object for
         * DESCRIPTOR.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The caller's own object in the same process, else a proxy for the remote binder. */
        public static ICallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the Stub itself is returned, so calls skip parcel marshalling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICallback) {
                return (ICallback) local;
            }
            // Any other binder, such as one from another process, is wrapped in a new Proxy on
            // each call.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
