// Stand-in for Firebase Instance ID (needs a Firebase project and its server).
package com.google.firebase.iid;

public interface InstanceIdResult {
}
