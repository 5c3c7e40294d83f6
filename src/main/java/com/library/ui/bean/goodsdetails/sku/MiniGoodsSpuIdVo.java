/*
 * Getter-only spuId, shelf flag and MiniGoodsWholePrice list; getShelf returns the Boolean as
 * stored, so it can return null.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.util.List;

public class MiniGoodsSpuIdVo {
	private String spuId;
	private Boolean isShelf;
	private List<MiniGoodsWholePrice> wholePrice;

	public String getSpuId() {
		return spuId;
	}

	public Boolean getShelf() {
		return isShelf;
	}

	public List<MiniGoodsWholePrice> getWholePrice() {
		return wholePrice;
	}
}
