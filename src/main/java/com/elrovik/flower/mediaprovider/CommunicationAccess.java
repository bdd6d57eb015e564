package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.communication.HandleResolver;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the channel of the client that shows an object: through the registered resolvers,
 * else the first channel of the open diagram of a view.
 */
public class CommunicationAccess {

	public static final CommunicationAccess INSTANCE = new CommunicationAccess();

	private List<HandleResolver> resolvers = new ArrayList<HandleResolver>();

	public void addHandleResolver(HandleResolver resolver) {
		resolvers.add(resolver);
	}

	public CommunicationChannel getChannel(Object handle) {
		for (HandleResolver resolver : resolvers) {
			CommunicationChannel channel = resolver.resolve(handle);
			if (channel != null)
				return channel;
		}
		CommunicationAdapter adapter = handle instanceof View ? CommunicationAdapter.forView((View) handle) : null;
		return adapter == null || adapter.getChannels().isEmpty() ? null : adapter.getChannels().get(0);
	}
}
