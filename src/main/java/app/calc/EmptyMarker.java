/*
 * Stateless class whose only member is a public no-argument constructor.
 */
package app.calc;

 public class EmptyMarker {

	 public EmptyMarker() { }
}
