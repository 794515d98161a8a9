package gpm.tnt_premier.data.api.download
