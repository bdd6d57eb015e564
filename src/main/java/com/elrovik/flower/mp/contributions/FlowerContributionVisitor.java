/*
 * A callback for walking contributions that is given a caller-chosen context and may return any
 * result.
 */
package com.elrovik.flower.mp.contributions;

public interface FlowerContributionVisitor {

	Object visit(FlowerContribution contribution, Object context);
}
