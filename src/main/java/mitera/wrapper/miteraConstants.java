/*
 * Empty constants interface, implemented by mitera.
 */
package mitera.wrapper;

public interface miteraConstants {
}
