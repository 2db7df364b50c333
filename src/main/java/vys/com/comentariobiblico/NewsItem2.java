package vys.com.comentariobiblico;

/**
 * Row model for CustomListAdapter2: a verse, or a commentary's HTML.
 */
public class NewsItem2 {
	private String headline;
	private String id;
	private String color;



	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getid() {
		return id;
	}

	public String getcolor() {
		return color;
	}



	@Override
	public String toString() {
		// concomentario shows the list's toString() as HTML, so each item gives its headline.
		return headline;
	}
}
