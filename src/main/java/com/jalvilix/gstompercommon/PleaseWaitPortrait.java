/*
 * Subclasses PleaseWaitBase while adding and overriding nothing, so every behavior is inherited.
 */
package com.jalvilix.gstompercommon;

public class PleaseWaitPortrait extends PleaseWaitBase {
}
