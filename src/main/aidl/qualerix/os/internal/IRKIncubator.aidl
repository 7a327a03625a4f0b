package qualerix.os.internal;

import qualerix.os.internal.IRKIncubatorNotifier;

interface IRKIncubator {
    void setStatusNotifier(IRKIncubatorNotifier notifier);
}
