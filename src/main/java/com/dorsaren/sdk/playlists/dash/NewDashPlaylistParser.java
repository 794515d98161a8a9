/*
 * Turns a DASH MPD document into a list of segment specifications by walking MPD, Period,
 * AdaptationSet and Representation elements in document order, passing base URL, quality, segment
 * type and any segment description down each level. Absolute URLs met in BaseURL text and in media
 * and initialization attributes are rewritten inside the DOM to the origin's scheme and authority,
 * while the specifications keep the text as it was read. After the walk the altered DOM is
 * serialized, and DashPlaylist receives both the specifications and those bytes. The remaining
 * methods read single attributes and fall back to Unknown, UNKNOWN, -1 or an empty string.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;
import android.util.Log;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.dash.specs.SegmentBaseSpec;
import com.dorsaren.sdk.playlists.dash.specs.SegmentListSpec;
import com.dorsaren.sdk.playlists.dash.specs.SegmentSpecification;
import com.dorsaren.sdk.playlists.dash.specs.SegmentTemplate;
import com.dorsaren.sdk.playlists.dash.specs.SegmentTemplateSpec;
import com.dorsaren.sdk.playlists.exceptions.ParserException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class NewDashPlaylistParser {
	/**
	 * Scheme and authority written into the absolute URLs that the rewrite helpers change in the
	 * DOM.
	 */
	public final LocalOrigin origin;

	public NewDashPlaylistParser(LocalOrigin origin) {
		this.origin = origin;
	}

	/**
	 * Throws ParserException when the root is not MPD and lets parser and transformer exceptions
	 * escape; location seeds the base URL that relative BaseURL text resolves against.
	 */
	public final DashPlaylist parse2(InputStream source, Uri location) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document document = builder.parse(source);
		Element mpd = document.getDocumentElement();

		if (mpd == null || !mpd.getTagName().equals("MPD")) {
			throw new ParserException("Not a MPEG DASH playlist");
		}

		List<SegmentSpecification> segmentSpecifications = new ArrayList<>();
		NodeList mpdChildren = mpd.getChildNodes();

		String baseUrl = location.toString();
		for (int i = 0; i < mpdChildren.getLength(); i++) {
			Node child = mpdChildren.item(i);
			String nodeName = child.getNodeName();

			// Text nodes, comments and unlisted elements match no case and are skipped, so only
			// the listed element names drive the walk.
			switch (nodeName) {
				case "BaseURL":
					// A later MPD-level BaseURL resolves against the earlier one and replaces it.
					baseUrl = resolveBaseUrl(child, baseUrl);
					break;
				case "Period": {
					List<SegmentSpecification> periodSpecs = new ArrayList<>();
					NodeList periodChildren = child.getChildNodes();
					// Last segment description seen so far in this Period; an AdaptationSet
					// inherits whatever is set when that AdaptationSet is reached, not one that
					// follows it.
					SegmentSpecification specification = null;

					// Parse global params

					Quality periodQuality = parseQuality(child);
					SegmentType periodSegmentType = parseSegmentType(child);
					// Copies the MPD base as it stands now, so an MPD BaseURL placed after this
					// Period does not reach it.
					String periodBaseUrl = baseUrl;

					for (int h = 0; h < periodChildren.getLength(); h++) {
						Node periodChild = periodChildren.item(h);

						switch (periodChild.getNodeName()) {
							case "BaseURL":
								periodBaseUrl = resolveBaseUrl(periodChild, periodBaseUrl);
								break;
							case "SegmentBase":
								specification = new SegmentBaseSpec(periodBaseUrl, periodQuality, periodSegmentType);
								break;
							case "SegmentList":
								specification = parseSegmentListSpec(periodChild, periodBaseUrl, periodSegmentType, periodQuality);
								break;
							case "SegmentTemplate":
								// Bandwidth and id come from the Period element's own attributes
								// here.
								specification = createTemplateSpec(
										periodChild,
										periodBaseUrl,
										periodSegmentType,
										periodQuality,
										parseBandwidth(child),
										parseId(child)
								);
								break;
							case "AdaptationSet": {
								List<SegmentSpecification> adaptationSpecs = new ArrayList<>();
								NodeList adaptationSetChildren = periodChild.getChildNodes();

								// Parse global params

								SegmentType adaptationSetSegmentType = parseSegmentType(periodChild);
								Quality adaptationSetQuality = parseQuality(periodChild);
								// Starts from the Period's description and is replaced by any
								// segment description inside this AdaptationSet; each
								// Representation inherits the value current when it is reached.
								SegmentSpecification adaptationSpec = specification;
								String adaptationSpecBaseUrl = periodBaseUrl;

								for (int j = 0; j < adaptationSetChildren.getLength(); j++) {
									Node adaptationSetChild = adaptationSetChildren.item(j);
									switch (adaptationSetChild.getNodeName()) {
										case "BaseURL":
											adaptationSpecBaseUrl = resolveBaseUrl(adaptationSetChild, adaptationSpecBaseUrl);
											break;
										case "SegmentBase":
											adaptationSpec = new SegmentBaseSpec(
													adaptationSpecBaseUrl,
													adaptationSetQuality,
													adaptationSetSegmentType
											);
											break;
										case "SegmentList":
											adaptationSpec = parseSegmentListSpec(
													adaptationSetChild,
													adaptationSpecBaseUrl,
													adaptationSetSegmentType,
													adaptationSetQuality
											);
											break;
										case "SegmentTemplate":
											adaptationSpec = createTemplateSpec(
													adaptationSetChild,
													adaptationSpecBaseUrl,
													adaptationSetSegmentType,
													adaptationSetQuality,
													parseBandwidth(periodChild),
													parseId(periodChild)
											);
											break;
										case "Representation": {
											NodeList representationSetChildren = adaptationSetChild.getChildNodes();
											Quality representationQuality = parseQuality(adaptationSetChild);
											String representationId = parseId(adaptationSetChild);
											String representationSetBaseUrl = adaptationSpecBaseUrl;
											// A non-null value ends the loop below, so a BaseURL
											// after the first description is neither resolved nor
											// rewritten in the DOM.
											SegmentSpecification representationSpec = null;

											// The first segment description of a representation ends its parsing
											for (int k = 0; k < representationSetChildren.getLength() && representationSpec == null; k++) {
												Node representationChild = representationSetChildren.item(k);
												switch (representationChild.getNodeName()) {
													case "BaseURL":
														representationSetBaseUrl = resolveBaseUrl(representationChild, representationSetBaseUrl);
														break;
													case "SegmentBase": {
														// Representations never read their own mimeType or
														// contentType; the AdaptationSet's segment type is
														// used in all three cases.
														representationSpec = new SegmentBaseSpec(
																representationSetBaseUrl,
																representationQuality,
																adaptationSetSegmentType
														);
														break;
													}
													case "SegmentList": {
														representationSpec = parseSegmentListSpec(
																representationChild,
																representationSetBaseUrl,
																adaptationSetSegmentType,
																representationQuality
														);
														break;
													}
													case "SegmentTemplate": {
														// Template patterns are compiled before this spec is
														// stored; Period- or AdaptationSet-level templates
														// are compiled only in the copy made below.
														representationSpec = createTemplateSpec(
																representationChild,
																representationSetBaseUrl,
																adaptationSetSegmentType,
																representationQuality,
																parseBandwidth(adaptationSetChild),
																representationId
														);
														((SegmentTemplateSpec) representationSpec).compilePatterns();
														break;
													}
												}
											}

											// Uplift id

											if (representationSpec == null) {
												// With no description of its own, an inherited
												// template is copied under this Representation's id,
												// whereas an inherited SegmentBase or SegmentList
												// object is added as is, so several Representations
												// can share one object built with the
												// AdaptationSet's quality and base URL.
												if (adaptationSpec instanceof SegmentTemplateSpec) {
													representationSpec = new SegmentTemplateSpec(
															representationId,
															(SegmentTemplateSpec) adaptationSpec
													);
													((SegmentTemplateSpec) representationSpec).compilePatterns();
												} else {
													representationSpec = adaptationSpec;
												}
											}

											// Null means no level supplied a description, and the
											// Representation is dropped.
											if (representationSpec != null) {
												adaptationSpecs.add(representationSpec);
											}

											break;
										}
									}
								}

								periodSpecs.addAll(adaptationSpecs);

								break;
							}
						}
					}

					segmentSpecifications.addAll(periodSpecs);

					break;
				}
			}
		}

		// Serializes the DOM including the URL text changed during the walk; no output properties
		// are set, so the transformer defaults apply.
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();

		DOMSource domSource = new DOMSource(document);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		StreamResult consoleResult = new StreamResult(byteArrayOutputStream);
		transformer.transform(domSource, consoleResult);

		return new DashPlaylist(segmentSpecifications, byteArrayOutputStream.toByteArray());
	}

	/**
	 * Collects the media attribute of each SegmentURL child in document order, skipping missing or
	 * empty ones; absolute entries are rewritten in the DOM, but the list keeps the original text.
	 */
	public final SegmentSpecification parseSegmentListSpec(Node segmentListNode, String baseUrl, SegmentType segmentType, Quality quality) {
		List<String> segments = new ArrayList<>();
		NodeList segmentListChilds = segmentListNode.getChildNodes();

		for (int k = 0; k < segmentListChilds.getLength(); k++) {
			Node segment = segmentListChilds.item(k);
			if (segment.getNodeName().equals("SegmentURL")) {
				Node media = segment.getAttributes().getNamedItem("media");
				String segmentUrl = media != null ? rewriteMediaUrl(media) : "";
				if (!segmentUrl.isEmpty()) {
					segments.add(segmentUrl);
				}
			}
		}

		return new SegmentListSpec(baseUrl, segments, quality, segmentType);
	}

	/**
	 * Matches the height attribute as an exact string, so 720 gives Q720P while 1088, 720.0 or a
	 * padded value give Unknown.
	 */
	public final Quality parseQuality(Node node) {
		Node height = node.getAttributes().getNamedItem("height");
		if (height == null) {
			return Quality.Unknown;
		}
		String value = height.getTextContent();
		if (value == null || value.isEmpty()) {
			return Quality.Unknown;
		}
		switch (value) {
			case "144":
				return Quality.Q144P;
			case "240":
				return Quality.Q240P;
			case "360":
				return Quality.Q360P;
			case "480":
				return Quality.Q480P;
			case "720":
				return Quality.Q720P;
			case "1080":
				return Quality.Q1080P;
			default:
				return Quality.Unknown;
		}
	}

	/**
	 * mimeType wins over contentType even when empty; video/mp4 splits to video and maps to VIDEO,
	 * and a value of just a slash splits to an empty array, which throws and leaves UNKNOWN.
	 */
	public final SegmentType parseSegmentType(Node node) {
		SegmentType type = SegmentType.UNKNOWN;

		NamedNodeMap attributes = node.getAttributes();
		Node mimeType = attributes.getNamedItem("mimeType");
		Node contentType = attributes.getNamedItem("contentType");
		if (mimeType != null) {
			try {
				type = toSegmentType(mimeType.getTextContent().split("/")[0]);
			} catch (IndexOutOfBoundsException | PatternSyntaxException ignore) {
			}
		} else if (contentType != null) {
			String contentTypeStr = contentType.getTextContent();
			if(contentTypeStr != null && !contentTypeStr.isEmpty()) {
				type = toSegmentType(contentTypeStr);
			}
		}

		return type;
	}

	/**
	 * For an absolute value the node's text is replaced with the same URI carrying the origin's
	 * scheme and authority, path and query kept; the returned string is always the text read
	 * before the change, and empty or missing text gives an empty string.
	 */
	public final String rewriteMediaUrl(Node node) {
		String value = node.getTextContent();
		if (value == null || value.isEmpty()) {
			return "";
		}
		if(UriUtil.isAbsolute(value)) {
			node.setTextContent(
					Uri
							.parse(value)
							.buildUpon()
							.scheme(origin.getSchema())
							.encodedAuthority(origin.getAuthority())
							.build()
							.toString()
			);
		}

		return value;
	}

	/**
	 * Empty string when the element has no id attribute.
	 */
	public final String parseId(Node node) {
		Node id = node.getAttributes().getNamedItem("id");
		if (id != null) {
			return id.getTextContent();
		}
		return "";
	}

	/**
	 * A missing initialization or media attribute leaves that template empty; present ones pass
	 * through rewriteMediaUrl, so the template holds the unrewritten text.
	 */
	public final SegmentTemplateSpec createTemplateSpec(Node segmentNode, String baseUrl, SegmentType segmentType, Quality quality, long bandwidth, String id) {
		String initTemplate = "";
		String mediaTemplate = "";
		NamedNodeMap attributes = segmentNode.getAttributes();
		Node init = attributes.getNamedItem("initialization");

		if (init != null) {
			initTemplate = rewriteMediaUrl(init);
		}

		Node media = attributes.getNamedItem("media");
		if (media != null) {
			mediaTemplate = rewriteMediaUrl(media);
		}

		SegmentTemplate template = new SegmentTemplate(mediaTemplate, initTemplate);

		return new SegmentTemplateSpec(id, baseUrl, quality, segmentType, bandwidth, template);
	}

	/**
	 * Empty text keeps the parent base; absolute text is rewritten in the DOM and returned
	 * unrewritten; relative text is resolved against the parent base without touching the DOM.
	 */
	public final String resolveBaseUrl(Node node, String baseUrl) {
		String value = node.getTextContent();
		if (value == null || value.isEmpty()) {
			return baseUrl;
		} else if(UriUtil.isAbsolute(value)) {
			node.setTextContent(
					Uri
							.parse(value)
							.buildUpon()
							.scheme(origin.getSchema())
							.encodedAuthority(origin.getAuthority())
							.build()
							.toString()
			);

			return value;
		} else {
			return UriUtil.resolve(baseUrl, value);
		}
	}

	/**
	 * Missing or non-integer bandwidth gives -1, and only the non-integer case is logged; 800000
	 * parses to 800000, while 1.5e6 or a value with spaces fails.
	 */
	public final long parseBandwidth(Node node) {
		Node bandwidth = node.getAttributes().getNamedItem("bandwidth");
		if(bandwidth != null) {
			try {
				long res = Long.parseLong(bandwidth.getTextContent());
				return res;
			} catch (NumberFormatException ignore) {
				String tag = "NewDashPlaylistParser";
				String message = "Can`t parse bandwidth on node " + node;
				Log.e(tag, message);
				return -1L;
			}
		} else {
			return -1L;
		}
	}

	public final SegmentType toSegmentType(String type) {
		// Locale.ROOT keeps case mapping independent of the device locale; the result is compared
		// to enum names, so Audio maps to AUDIO while text maps to UNKNOWN.
		type = type.toUpperCase(Locale.ROOT);
		if (type.equals(SegmentType.VIDEO.name())) {
			return SegmentType.VIDEO;
		} else if (type.equals(SegmentType.AUDIO.name().toUpperCase())) {
			return SegmentType.AUDIO;
		} else if (type.equals(SegmentType.CAPTION.name().toUpperCase())) {
			return SegmentType.CAPTION;
		} else {
			return SegmentType.UNKNOWN;
		}

	}
}
