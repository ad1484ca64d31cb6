/*
 * Callback for navigation bar clicks, given either the clicked View or a resource id.
 */
package com.miterel.magazine.widget;

import android.view.View;

public interface INavigationBar {

	void navigationBarClickHandler(View view);
	void navigationBarClickHandler(int rId);
}
