/*
 * Holds a payment result string and tags every instance with function type 102.
 */
package app.model;

/**
 *
 *	支付参数
 */
public final class PayParams {
	
	public String result;
	public int funType;

	public PayParams(String result)
	{
		this.result = result;
		funType = 102;
	}
	
}
