// Stand-in for com.thirtydays.pushservice's PushMessage (not served on Maven Central): one push notification.
package com.thirtydays.pushservice.entity;

public class PushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
