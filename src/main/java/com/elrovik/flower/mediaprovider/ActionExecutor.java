package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;

import java.util.HashMap;

/**
 * Executes an action requested by an {@link InvokeActionCommand2}.
 */
public interface ActionExecutor {
	void execute(InvokeActionCommand2 invokeActionCommand, HashMap<Object, Object> parameters);
}
