package com.elrovik.flower.mp.contributions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

/**
 * The contributions (menus and actions) and the types they are shown for; Flex gets both
 * through {@link #createInitializeCommand()}.
 */
public class FlowerContributionRepository {

	public static final FlowerContributionRepository INSTANCE = new FlowerContributionRepository();

	private final Map<String, FlowerContribution> contributionIdToContributionMap = new HashMap<String, FlowerContribution>();
	private final List<FlowerContribution> rootContributions = new ArrayList<FlowerContribution>();
	private final List<Class> types = new ArrayList<Class>();

	public Map<String, FlowerContribution> getContributionIdToContributionMap() {
		return contributionIdToContributionMap;
	}

	public void registerType(Class type) {
		if (!types.contains(type)) {
			types.add(type);
		}
	}

	public void registerTypesFromEPackage(EPackage ePackage) {
		for (EClassifier classifier : ePackage.getEClassifiers()) {
			if (classifier.getInstanceClass() != null) {
				registerType(classifier.getInstanceClass());
			}
		}
	}

	/**
	 * Registers the contribution under its id; a <code>null</code> parent makes it a root
	 * contribution, else it becomes a sub-contribution of the parent menu.
	 */
	public void registerContribution(FlowerContribution parent, FlowerContribution contribution) {
		contributionIdToContributionMap.put(contribution.getContributionId(), contribution);
		List<FlowerContribution> list = parent == null ? rootContributions : ((FlowerMenuContribution) parent).getSubContributions();
		list.add(contribution);
		Collections.sort(list);
	}

	/**
	 * @return the root contributions and, for each registered type (its index is its type id),
	 * the type ids of the registered types it is assignable to
	 */
	public InitializeFlexFlowerContributionRepositoryCommand createInitializeCommand() {
		List<List<Integer>> inheritanceMap = new ArrayList<List<Integer>>();
		for (Class type : types) {
			List<Integer> superTypes = new ArrayList<Integer>();
			for (int i = 0; i < types.size(); i++) {
				if (types.get(i) != type && types.get(i).isAssignableFrom(type)) {
					superTypes.add(i);
				}
			}
			inheritanceMap.add(superTypes);
		}
		return new InitializeFlexFlowerContributionRepositoryCommand(new ArrayList<FlowerContribution>(rootContributions), inheritanceMap);
	}
}
