/*
 * Holds goods and point text values behind plain getters and setters.
 */
package com.zenrarix.android.feature.naverpay.payinfo;

public class PaymentInfo
{
	private String goods;
	private String point;
	/**
	 * Starts both empty, so getters return "" until a setter changes them.
	 */
	public PaymentInfo() {
		goods = "";
		point = "";
	}
	
	public String getGoods() {
		return goods;
	}
	public String getPoint() {
		return point;
	}
	public void setGoods(String goods) {
		this.goods = goods;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	

}
