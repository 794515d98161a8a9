/*
 * Pairs the segment specifications parsed from a DASH manifest with the manifest bytes, and
 * resolves a segment id by trying each specification in list order.
 */
package com.dorsaren.sdk.playlists.dash;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.Playlist;
import com.dorsaren.sdk.playlists.dash.specs.SegmentSpecification;

import java.util.List;

public final class DashPlaylist implements Playlist {
	public final List<SegmentSpecification> segmentSpecifications;
	public final byte[] playlistBytes;

	public DashPlaylist(List<SegmentSpecification> segmentSpecifications, byte[] playlistBytes) {
		this.segmentSpecifications = segmentSpecifications;
		this.playlistBytes = playlistBytes;
	}

	@Override
	public final Segment getSegmentMeta(Id segmentId) {
		Segment segment = null;
		for(SegmentSpecification spec : segmentSpecifications) {
			if(spec.isCurrentRepresentation(segmentId)) {
				// A specification that claims the id but throws is passed over and the search goes
				// on; null comes back if none succeeds.
				try {
					segment = spec.getSegmentMeta(segmentId);
					break;
				} catch(Exception ignore) {
				}
			}
		}
		return segment;
	}

	@Override
	public final byte[] getPlaylistBytes() {
		return playlistBytes;
	}
}
