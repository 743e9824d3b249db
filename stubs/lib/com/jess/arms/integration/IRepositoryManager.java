/* Stand-in for MVPArms (com.jess.arms, not served by any registry): the repository manager. */
package com.jess.arms.integration;

/**
 * Hands out Retrofit services; the same instance is returned for the same interface.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
