/*
 * A Java-to-Flex command that carries the contribution list together with an inheritance map held
 * as lists of integers; the class only stores the two.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand;

import java.util.List;

public class InitializeFlexFlowerContributionRepositoryCommand extends AbstractJavaToFlexCommand {
	
	private List<FlowerContribution> contributions;
	private List<List<Integer>> inheritanceMap;
	
	public List<FlowerContribution> getContributions() {
		return contributions;
	}
	public void setContributions(List<FlowerContribution> contributions) {
		this.contributions = contributions;
	}
	public List<List<Integer>> getInheritanceMap() {
		return inheritanceMap;
	}
	public void setInheritanceMap(List<List<Integer>> inheritanceMap) {
		this.inheritanceMap = inheritanceMap;
	}
	
	/**
	 * Both lists are stored as given, without copying, so later changes the caller makes to them
	 * are seen here.
	 */
	public InitializeFlexFlowerContributionRepositoryCommand(List<FlowerContribution> contributions,
			List<List<Integer>> inheritanceMap) {
		this.contributions = contributions;
		this.inheritanceMap = inheritanceMap;
	}
}
