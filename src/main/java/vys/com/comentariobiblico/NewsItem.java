/*
 * Holds the strings of one list row: headline, name, id and color. Each is set and read through
 * plain accessors with no checks, so any of them stays null until set.
 */
package vys.com.comentariobiblico;

/**
 * Row model for CustomListAdapter: a book, chapter or verse of the lists.
 */
public class NewsItem {
	private String headline;
	private String name;
	private String id;
	private String color;



	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getcolor() {
		return color;
	}

	public void setcolor(String color) {
		this.color = color;
	}
}
