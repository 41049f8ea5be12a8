/*
 * Request body type used by ArboAuthAPI; it declares no fields or methods.
 */
package com.zennolor.arbohub.login.ArboLogin;

public class ArboLoginRequest {
}
