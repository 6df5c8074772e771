// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks): the project calls none of
// its members.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks
{
}
