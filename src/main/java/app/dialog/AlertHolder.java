package app.dialog;

/**
 * Holder AlertBridge hands to its button listeners; they ignore it, so it carries nothing.
 */
public class AlertHolder {
}
