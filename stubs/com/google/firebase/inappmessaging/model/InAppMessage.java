// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging.model.InAppMessage): a campaign's message and its data.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class InAppMessage
{
    private final Map<String, String> data;

    public InAppMessage(Map<String, String> data)
    {
        this.data = data;
    }

    public Map<String, String> getData()
    {
        return data;
    }
}
