// Stand-in for Umeng push (com.umeng.message.entity): a push message, with the fields the app reads.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public int builder_id;
    public boolean play_lights;
    public boolean play_vibrate;
}
