// Stand-in for the U8 SDK's login token.
package com.u8.sdk.verify;

public class UToken {
    private final int userID;
    private final String username;
    private final String token;
    private final long timestamp;
    private final boolean newAccount;

    public UToken(int userID, String username, String token, long timestamp, boolean newAccount) {
        this.userID = userID;
        this.username = username;
        this.token = token;
        this.timestamp = timestamp;
        this.newAccount = newAccount;
    }

    public int getUserID() { return userID; }

    public String getUsername() { return username; }

    public String getToken() { return token; }

    // A guest account is its own SDK account.
    public String getSdkUserID() { return String.valueOf(userID); }

    public String getSdkUsername() { return username; }

    public long getTimestamp() { return timestamp; }

    public String getExtension() { return "guest"; }

    public boolean isNewAccount() { return newAccount; }
}
