/*
 * Deprecated interface with no members, so implementing it requires nothing.
 */
package a.a.b.a;

@Deprecated
public interface h {
}
