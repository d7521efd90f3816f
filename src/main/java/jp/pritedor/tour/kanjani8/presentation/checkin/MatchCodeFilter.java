/*
 * Predicate that accepts a Bookmark whose label equals the given code; the comparison is
 * null-safe, so a null code matches only bookmarks with a null label.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;

/**
 * 商品用フィルター
 */
public final class MatchCodeFilter implements Predicate
{

	private final String code;

	public MatchCodeFilter(String param0)
	{
		code = param0;
	}

	
	/**
	 * @see io.reactivex.functions.Predicate#test(java.lang.Object)
	 */
	@Override
	public final boolean test(Object param) 
	{
		return Objects.equals(((Bookmark)param).label, code);
	}
}
