/*
 * Declares an empty order type with no fields or methods.
 */
package app.core.mainAttrIds.order;

public class EmptyOrder {
}
