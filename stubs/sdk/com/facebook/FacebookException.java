// Stand-in for the Facebook SDK's FacebookException (its sign-in server can't be reached here).
package com.facebook;

public class FacebookException extends RuntimeException {
}
