package com.elrovik.flexbridge;

/**
 * A session as a connection sees it.
 */
public interface Session {

	public void attach(Connection connection);

	public void detach(Connection connection);

	public void receive(Object command);

}
