/*
 * Declares a single yes-or-no query, hasMembership, for implementing elements.
 */
package jindent.formatter.elements;

public interface MembershipSourceElement
{
    boolean hasMembership();
}
