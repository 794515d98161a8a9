package one.premier.video.presentationlayer.series.redesign
