/*
 * Registers a Flex messaging property proxy for each Java class named in the descriptors the
 * client sends. Each descriptor's class is loaded by name and mapped in PropertyProxyRegistry to a
 * TransferableObjectBeanProxy built from that descriptor.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.communication.TransferableObjectBeanProxy;
import com.elrovik.flower.mp.communication.TransferableObjectDescriptor;

import flex.messaging.io.PropertyProxyRegistry;

import java.util.List;

public class FlexAppInitializedCommand extends AbstractSimpleCommand {
	private List<TransferableObjectDescriptor> descriptors;

	public List<TransferableObjectDescriptor> getDescriptors() {
		return descriptors;
	}

	public void setDescriptors(List<TransferableObjectDescriptor> descriptors) {
		this.descriptors = descriptors;
	}

	public void executeCommand() {
		for (TransferableObjectDescriptor descriptor : descriptors) {
			try {
				Class<?> clazz = Class.forName(descriptor.getJavaClassName());
				PropertyProxyRegistry.getRegistry().register(clazz, new TransferableObjectBeanProxy(descriptor));
			} catch (ClassNotFoundException e) {
				// An unknown class name stops the loop with a RuntimeException, so descriptors
				// before it stay registered and those after it are never registered.
				throw new RuntimeException(e);
			}
		}
	}
}
