package com.elrovik.flower.mp.command.javatoflex;

/**
 * Calls back, on the Flex side, the function registered under <code>callbackId</code>
 * with <code>result</code> as its argument.
 */
public class InvokeFlexCallbackCommand extends AbstractJavaToFlexCommand {

	private static final long serialVersionUID = 1L;

	private long callbackId;

	private Object result;

	public InvokeFlexCallbackCommand(long callbackId, Object result) {
		this.callbackId = callbackId;
		this.result = result;
	}

	public long getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(long callbackId) {
		this.callbackId = callbackId;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
