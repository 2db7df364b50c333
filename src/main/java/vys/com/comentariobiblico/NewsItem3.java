/*
 * Holds one verse row for CustomListAdapter3: the verse text, read and written through the
 * headline accessors, plus chapter, id, verse number, cual and book abbreviation. All fields are
 * plain strings that are stored without any checks and are null until set.
 */
package vys.com.comentariobiblico;

public class NewsItem3 {
	private String verso;
	private String capitulo;
	private String id;
	private String versiculo;
	private String cual;
	private String libro_abrev;



	public String getHeadline() {
		return verso;
	}

	public void setHeadline(String headline) {
		this.verso = headline;
	}

	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}


	public String getcapitulo() {
		return capitulo;
	}

	public void setcapitulo(String capitulo) {
		this.capitulo = capitulo;
	}

	public String getversiculo() {
		return versiculo;
	}

	public void setVersiculo(String versiculo) {
		this.versiculo = versiculo;
	}

	public String getcual() {
		return cual;
	}

	public void setcual(String cual) {
		this.cual = cual;
	}

	public String getlibro_abrev() {
		return libro_abrev;
	}

	public void setlibro_abrev(String libro_abrev) {
		this.libro_abrev = libro_abrev;
	}



	@Override
	public String toString() {
		// capitulo is printed under the COLOR label, and versiculo, cual and libro_abrev are
		// appended with no labels or separators between them.
		return "[ headline="+verso+", " +
				" ID="+id+", " +
				"COLOR="+capitulo+
				versiculo+
				cual+
				libro_abrev
				;
	}
}
