package gpm.tnt_premier.domain.entity.api.oc
