/*
 * Wraps a title bar that is inflated from a ViewStub into a BasicActivity. The constructor
 * inflates it once and caches its left button, two right image buttons, right text and centre
 * title, so callers can show, hide, restyle and re-space them. Hiding or showing the whole bar
 * acts on the stub and records the state in a flag, while the per-element methods act on the
 * cached child views. The margin and height setters edit each view's existing LayoutParams in
 * place.
 */
package com.miterel.magazine.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miterel.magazine.R;
import com.miterel.magazine.basic.BasicActivity;

public class NavigationBar {
	private BasicActivity act;
	protected View view;
	protected ViewStub vs;	// 在xml文件中定义的标签
	/*是否是隐藏状态*/
	private boolean isHidden = false;
	/*左按钮，右左按钮，右右按钮,中间标题*/
	public RelativeLayout rl_bar_layout,rl_bar_left,rl_bar_right,rl_bar_right_left,rl_bar_right_right,rl_bar_right_text;
	public ImageView img_leftBack,img_right_left,img_right_right;
	public TextView tv_centerTitle,tv_rightText;
	protected INavigationBar callback;

	/**
	 * Inflation must come before every findViewById lookup. A ViewStub can be inflated only once,
	 * so each stub can back only one NavigationBar.
	 */
	public NavigationBar(BasicActivity act,ViewStub vs) {
		this.act = act;
		this.vs = vs;
		// The local variable shadows the field, but initWithlayoutResID also stores the inflated
		// root in the field, so both refer to the same view.
		View view = initWithlayoutResID(R.layout.view_navigationbar);
		rl_bar_layout = (RelativeLayout) view.findViewById(R.id.rl_bar);		//最外面的父布局，主要是控制背景颜色
		rl_bar_left = (RelativeLayout) view.findViewById(R.id.rl_bar_leftBack);
		rl_bar_right = (RelativeLayout) view.findViewById(R.id.rl_bar_right);
		rl_bar_right_left = (RelativeLayout) view.findViewById(R.id.rl_bar_right_left);
		rl_bar_right_right = (RelativeLayout) view.findViewById(R.id.rl_bar_right_right);
		rl_bar_right_text = (RelativeLayout) view.findViewById(R.id.rl_bar_right_text);

		img_leftBack = (ImageView) view.findViewById(R.id.img_bar_leftBack);
		img_right_left= (ImageView) view.findViewById(R.id.img_bar_right_left);
		img_right_right = (ImageView) view.findViewById(R.id.img_bar_right_right);
		tv_centerTitle = (TextView) view.findViewById(R.id.tv_bar_centerTitle);
		tv_rightText = (TextView) view.findViewById(R.id.tv_bar_right);
	}

	/**
	 * Sets the layout on the stub, then swaps the stub for the inflated view. A second call on the
	 * same stub throws, because an inflated stub no longer has a parent.
	 */
	public View initWithlayoutResID(int resId) {
		vs.setLayoutResource(resId);
		view = vs.inflate();
		return view;
	}

	/*隐藏导航栏*/
	public void hidden(){
		isHidden = true;
		// The stub has left the hierarchy by now, but ViewStub.setVisibility forwards the change
		// to the view it inflated, so the whole bar disappears.
		vs.setVisibility(View.GONE);
	}

	/*显示导航栏*/
	public void display(){
		isHidden = false;
		vs.setVisibility(View.VISIBLE);
	}

	/*设置导航栏背景*/
	public void setBackground(int resid){
		rl_bar_layout.setBackgroundResource(resid);
	}
	public void setBackground(String color){
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour such as "red"; any
		// other string throws IllegalArgumentException.
		rl_bar_layout.setBackgroundColor(Color.parseColor(color));
	}

	/*设置最左边的按钮背景*/
	public void setLeftBackground(int res){
		img_leftBack.setImageResource(res);
	}

	/*隐藏最左边的按钮*/
	public void hiddenLeftButton(){
		img_leftBack.setVisibility(View.GONE);
	}

	/*隐藏最右边左边的按钮*/
	public void hiddenRightLeftButton(){
		img_right_left.setVisibility(View.GONE);
	}

	/*隐藏最右边的按钮*/
	public void hiddenRightRightButton(){
		img_right_right.setVisibility(View.GONE);
	}

	/*显示最左边的按钮*/
	public void displayLeftButton(){
		img_leftBack.setVisibility(View.VISIBLE);
	}

	/*显示最右边左边的按钮*/
	public void displayRightLeftButton(){
		img_right_left.setVisibility(View.VISIBLE);
	}

	/*显示最右边的按钮*/
	public void displayRightRightButton(){
		img_right_right.setVisibility(View.VISIBLE);
	}

	/*显示最右边的文字*/
	public void displayRightText(){
		tv_rightText.setVisibility(View.VISIBLE);
	}

	/*隐藏最右边的文字*/
	public void hiddenRightText(){
		tv_rightText.setVisibility( View.GONE);
	}

	/*显示中间的title*/
	public void displayTitle(){
		tv_centerTitle.setVisibility(View.VISIBLE);
	}

	/*隐藏中间的title*/
	public void hiddenTitle(){
		tv_centerTitle.setVisibility( View.GONE);
	}

	/*设置导航栏中间的Title*/
	public void setTitle(String s){
		tv_centerTitle.setText(s);
	}
	public void setRightText(int strId){
		// strId must be a string resource id rather than a number to display; an unknown id throws
		// Resources.NotFoundException.
		tv_rightText.setText(strId);
	}
	public void setRightText(String s){
		tv_rightText.setText(s);
	}

	/*设置导航栏中间的Title*/
	public void setTitle(int strId){
		tv_centerTitle.setText(strId);
	}

	/*获取导航的高度*/
	public float getHeight(){
		// Returns the dimension resource converted to pixels, not the bar's measured size, so it
		// ignores setbarHeight and whether the bar is hidden.
		return act.getResources().getDimension(R.dimen.dp55);
	}

	/*设置左侧的按钮*/
	public void setLeftImg(int imgId){
		img_leftBack.setImageResource(imgId);	
	}

	/*设置右侧左边的按钮*/
	public void setRightLeftImg(int imgId){
		img_right_left.setImageResource(imgId);
	}

	/*设置右侧右边的按钮*/
	public void setRightRightImg(int imgId){
		img_right_right.setImageResource(imgId);
	}

	/*设置标题的颜色*/
	public void setTitleColor(int color){
		tv_centerTitle.setTextColor(color);
	}

	/*设置标题的大小SP*/
	public void setTitleSize(int size){
		// The value is read as sp, so 18 gives 18sp scaled by the user's font-size setting.
		tv_centerTitle.setTextSize(size);
	}

	/*设置右侧文字的大小SP*/
	public void setRightSize(int size){
		tv_rightText.setTextSize(size);
	}

	/*设置导航栏的高度*/
	public void setbarHeight(int height){
		// The cast requires the bar's parent to be a RelativeLayout. The height is in pixels and
		// is written into the existing params, so it shows on the next layout pass.
		RelativeLayout.LayoutParams heightLayoutParams = (RelativeLayout.LayoutParams) rl_bar_layout.getLayoutParams();
		heightLayoutParams.height = height;
	}

	/*设置左侧按钮的外边距*/
	public void setLeftBackMargin(int left,int top,int right,int bottom){
		// Sets margins, in pixels, on the left button's container, not on the image inside it.
		RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) rl_bar_left.getLayoutParams();
		leftLayoutParams.setMargins(left, top, right, bottom);
	}

	/*设置右侧图片按钮的外边距*/
	public void setRightImageMargin(int left,int top,int right,int bottom){
		// Sets margins on the right-most image itself rather than on its rl_bar_right_right
		// container, whose child must sit in a RelativeLayout for the cast.
		RelativeLayout.LayoutParams rightImageLayoutParams = (RelativeLayout.LayoutParams) img_right_right.getLayoutParams();
		rightImageLayoutParams.setMargins(left, top, right, bottom);
	}

	/*设置右侧文字的外边距*/
	public void setRightTextMargin(int left,int top,int right,int bottom){
		// Sets margins on the text view directly, so its parent must be a RelativeLayout or the
		// cast throws ClassCastException.
		RelativeLayout.LayoutParams rightTextLayoutParams = (RelativeLayout.LayoutParams) tv_rightText.getLayoutParams();
		rightTextLayoutParams.setMargins(left, top, right, bottom);
	}

}
