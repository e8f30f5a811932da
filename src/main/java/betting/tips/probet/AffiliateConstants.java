/*
 * Declares an empty class; the shown code gives it no members.
 */
package betting.tips.probet;

public class AffiliateConstants {
}
