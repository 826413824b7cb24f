/*
 * Dagger members injector that fills OrderPhoneCompleteActivity's presenter field. It stores a
 * Provider, and injectMembers() calls get() on it and hands the result to the static
 * injectMOrderPhoneCompletePresenter().
 */
package com.zalnenor.tjxs.biz.order;

import com.zalnenor.tjxs.presenter.impl.OrderPhoneCompletePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPhoneCompleteActivity_MembersInjector
		implements MembersInjector<OrderPhoneCompleteActivity> {
	private final Provider<OrderPhoneCompletePresenterImpl> mOrderPhoneCompletePresenterProvider;

	public OrderPhoneCompleteActivity_MembersInjector(
			Provider<OrderPhoneCompletePresenterImpl> mOrderPhoneCompletePresenterProvider) {
		this.mOrderPhoneCompletePresenterProvider = mOrderPhoneCompletePresenterProvider;
	}

	public static MembersInjector<OrderPhoneCompleteActivity> create(
			Provider<OrderPhoneCompletePresenterImpl> mOrderPhoneCompletePresenterProvider) {
		return new OrderPhoneCompleteActivity_MembersInjector(
				mOrderPhoneCompletePresenterProvider);
	}

	@Override
	public void injectMembers(OrderPhoneCompleteActivity instance) {
		injectMOrderPhoneCompletePresenter(instance, mOrderPhoneCompletePresenterProvider.get());
	}

	public static void injectMOrderPhoneCompletePresenter(
			OrderPhoneCompleteActivity instance,
			OrderPhoneCompletePresenterImpl mOrderPhoneCompletePresenter) {
		// Direct field assignment, which compiles because mOrderPhoneCompletePresenter is
		// package-private and in the same package as the activity.
		instance.mOrderPhoneCompletePresenter = mOrderPhoneCompletePresenter;
	}
}
