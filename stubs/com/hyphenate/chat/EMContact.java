// Stand-in for the Hyphenate chat SDK (no registry serves the version the app calls): a contact, base of the app's EaseUser.
package com.hyphenate.chat;

public class EMContact {
    protected String username;
    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
