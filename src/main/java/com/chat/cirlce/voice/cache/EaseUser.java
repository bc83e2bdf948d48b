/*
 * User entity for the UI, extending EMContact with initial letter, avatar, auth and vip strings;
 * two users are the same when their usernames match.
 */
package com.chat.cirlce.voice.cache;

import com.hyphenate.chat.EMContact;

/**
 *
 * UI中使用的用户实体
 *
 */
public class EaseUser extends EMContact{
	protected String initialLetter;
	protected String avatar;
	protected String auth;
	protected String vip;

	public EaseUser(String username){
	    this.username = username;
	}

	public String getInitialLetter() {
		return initialLetter;
	}

	public void setInitialLetter(String initialLetter) {
		this.initialLetter = initialLetter;
	}

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

	@Override
	public int hashCode() {
		// Hash and equality both use only the username, so users differing only in nick or avatar
		// are equal; a null username throws here.
		return 17 * getUsername().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null || !(obj instanceof EaseUser)){
			return false;
		}
		return getUsername().equals(((EaseUser) obj).getUsername());
	}

	@Override
	public String toString() {
	    // Display text falls back to the username when no nickname is set.
	    return nick == null ? username : nick;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}
