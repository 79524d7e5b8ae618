// Stand-in for com.thirtydays.pushservice's PushMessage (not served on Maven Central): one push notification.
package com.thirtydays.pushservice.entity;

public class PushMessage {
    private final String content;

    public PushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
