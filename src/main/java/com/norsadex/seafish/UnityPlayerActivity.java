/*
 * Inherits everything from UnityPlayerNativeActivity without adding or overriding members.
 */
package com.norsadex.seafish;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

}
