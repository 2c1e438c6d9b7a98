/*
 * Builds a list of Noticia objects from an RSS-style feed using SAX events, one per item element.
 * Opening an item creates the Noticia, and opening title, link, description or pubDate sets a
 * flag. While inside an item, characters appends text to the flagged field. Closing a field clears
 * its flag, and closing an item adds the finished Noticia to the list that getNoticias returns.
 */
package br.com.evlebex.leaguesbr.API;

import android.annotation.SuppressLint;

import br.com.evlebex.leaguesbr.Utility;
import br.com.evlebex.leaguesbr.model.Noticia;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

@SuppressLint("ParserError")
public class NoticiasTerraHandler extends DefaultHandler {

	// ===========================================================
	// Fields
	// ===========================================================

	private String dataString;
	private Noticia noticia;
	/**
	 * Nothing here empties this list, so running a second parse with the same handler adds to the
	 * first parse's items.
	 */
	private ArrayList<Noticia> noticias = new ArrayList<Noticia>();

	private boolean inTitle = false;
	private boolean inLink = false;
	private boolean inDescription = false;
	private boolean inPubDate = false;
	/**
	 * Checked before any field flag, so text outside an item, such as the channel title, is
	 * dropped.
	 */
	private boolean inItem = false;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ArrayList<Noticia> getNoticias() {
		return this.noticias;
	}

	/**
	 * Later items are appended to the supplied list.
	 */
	public void setNoticias(ArrayList<Noticia> noticias) {
		this.noticias = noticias;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	/**
	 * Gets be called on opening tags like:
	 * <tag>
	 * Can provide attribute(s), when xml was like:
	 * <tag attribute="attributeValue">
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// Matching uses localName, ignoring case; fonte is set to 3 and the date buffer is emptied
		// for each item.
		if (localName.equalsIgnoreCase("item")) {
			this.noticia = new Noticia();
			this.noticia.setFonte(3);
			this.inItem = true;
			this.dataString = "";
		} else if (localName.equalsIgnoreCase("title")) {
			this.inTitle = true;
		} else if (localName.equalsIgnoreCase("link")) {
			this.inLink = true;
		} else if (localName.equalsIgnoreCase("description")) {
			this.inDescription = true;
		} else if (localName.equalsIgnoreCase("pubDate")) {
			this.inPubDate = true;
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (localName.equalsIgnoreCase("title")) {
			this.inTitle = false;
		} else if (localName.equalsIgnoreCase("link")) {
			this.inLink = false;
		} else if (localName.equalsIgnoreCase("description")) {
			this.inDescription = false;
		} else if (localName.equalsIgnoreCase("pubDate")) {
			this.inPubDate = false;
		} else if (localName.equalsIgnoreCase("item")) {
			// Once the "item" is closed finish the "Noticia"-object and
			// add it to the ArrayList
			this.noticias.add(this.noticia);
			// After this, text until the next item opens is ignored.
			this.inItem = false;
		}
	}

	/**
	 * Gets be called on the following structure:
	 * <tag>text</tag>
	 */
	@Override
	public void characters(char ch[], int start, int length)
			throws SAXException {
		// Text for one element can come in several pieces, so each field grows by appending.
		String chars = new String(ch, start, length);
		if (this.inItem) {
			if (this.inTitle) {
				this.noticia.setTitulo(this.noticia.getTitulo() + chars);
			} else if (this.inLink) {
				this.noticia.setLink(this.noticia.getLink() + chars);
			} else if (this.inDescription) {
				// Text from an untracked element nested in description is added here, because this
				// flag stays set.
				this.noticia.setDescricao(this.noticia.getDescricao() + chars);
			} else if (this.inPubDate) {
				dataString += chars;
				Date date = null;
				try {
					// The buffer is parsed again after every piece. A failed parse of a partial
					// date stores 0, which the parse that succeeds on the full text replaces with
					// epoch milliseconds.
					date = Utility.formatter.parse(dataString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date == null)
					this.noticia.setData(0);
				else
					this.noticia.setData(date.getTime());
			}
		}
	}
}
