/*
 * Pairs a billing response code with a message, and toString adds a readable name for the code.
 */
package billing;

/** A billing response code with a message; 0 is success. */
public class BillingResult
{
  /**
   * Indexed by response code, 0 to 8. Codes outside that range, such as the helper's own negative
   * codes, have no entry here.
   */
  private static final String[] RESPONSES = { "OK", "User Canceled", "Service Unavailable", "Billing Unavailable", "Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned" };
  public final int response;
  public final String message;

  public BillingResult(int response_, String message_)
  {
    this.response = response_;
    this.message = message_;
  }

  public boolean isSuccess()
  {
    return response == 0;
  }

  public boolean isFailure()
  {
    return !isSuccess();
  }

  /** The message with the response, for example "... (response: 7:Item Already Owned)". */
  @Override
  public String toString()
  {
    // For example, 7 gives "Item Already Owned", and both -1003 and 9 give "Unknown". The bounds
    // check keeps negative codes from indexing the array.
    String name = (response >= 0) && (response < RESPONSES.length) ? RESPONSES[response] : "Unknown";
    return "BillingResult: " + message + " (response: " + response + ":" + name + ")";
  }
}
