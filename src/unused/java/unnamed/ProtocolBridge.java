/*
 * Joins AdEventCallback and AdActionCallback into one type without adding members.
 */
package unnamed;

public interface ProtocolBridge extends AdEventCallback, AdActionCallback {
}
