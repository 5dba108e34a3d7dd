/*
 * Provides an Android activity whose behavior all comes from Capacitor's BridgeActivity, since it
 * adds no members.
 */
package com.obmebex.stream;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
