/*
 * Has no fields, so an instance carries no data and signals only by its type.
 */
package betting.tips.probet.events;

public class BillingEvent {

}
