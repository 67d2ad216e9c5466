package app.model;

/**
 *
 *	支付参数
 */
public final class PayParams {
	
	public String payload;
	public int code;

	public PayParams(String payload)
	{
		this.payload = payload;
		code = 103;
	}
	
}
