// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.model.Action): the message's action button; the project calls none of
// its members.
package com.google.firebase.inappmessaging.model;

public class Action
{
}
